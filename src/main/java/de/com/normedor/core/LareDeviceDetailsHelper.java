/*
 * Shortens a firmware description string to a compact version text, joining sub-version parts with
 * slashes.
 */
package de.com.normedor.core;

public class LareDeviceDetailsHelper {

    /**
     * Returns "-" when the text holds no digit.
     */
    public static String getFirmwareShort(String firmware) {
        String formattedFirmware = "-";
        
        if( firmware.matches(".*?\\d+.*?")){
            // Text containing CORE in any letter case is parsed from a copy with spaces removed.
            // Example: "Core: 1.2.3 (Boot: 4.5)" becomes "Core:1.2.3(Boot:4.5)". The text from the
            // first colon to the bracket gives 1.2.3, and the text from the next colon to the
            // closing bracket gives 4.5, so the result is 1.2.3/4.5.
            if( firmware.toUpperCase().contains("CORE")) {
            String workCopy = firmware.replace(" ", "");

            int index       = workCopy.indexOf(":");
            boolean noColon = false;

            // Without a colon, the first four characters are skipped and the second part starts
            // right after the bracket, so Core1.2(3.4) gives 1.2/3.4.
            if ( index < 0) {
                noColon = true;
                index  = 4;
            } else
                index++;

            int indexBrake = workCopy.indexOf("(");

            if ( indexBrake >= 0) {
                formattedFirmware = workCopy.substring(index, indexBrake);

                formattedFirmware = formattedFirmware.concat("/");

                index = noColon ? indexBrake + 1 : (workCopy.indexOf(":", index)+1);
                formattedFirmware = formattedFirmware.concat(
                        workCopy.substring(index, workCopy.indexOf(")", index)));

                if(firmware.toUpperCase().contains("MODUL")) {
                    index = noColon ? index : (workCopy.indexOf(":", index)+1);
                    formattedFirmware = formattedFirmware.concat("/");
                    formattedFirmware = formattedFirmware.concat(
                        workCopy.substring(index, workCopy.indexOf(")", index)));
                }
            } else 
                formattedFirmware = workCopy.substring(index);
        } else {

            // Other text is cut at the first space, otherwise at -dev, otherwise at +, and is kept
            // whole if none of these occurs; for example 1.2.3-dev5 gives 1.2.3.
            int index = firmware.indexOf(" ");

            if( index == -1)
                index = firmware.indexOf("-dev");
                if( index == -1)
                index = firmware.indexOf("+");

            if ( index == -1)
                formattedFirmware = firmware;
            else
                formattedFirmware = firmware.substring( 0, index);

            if(firmware.toUpperCase().contains("MODUL")){
                String workcopy = firmware.replace(" ", "");
                index = ( workcopy.indexOf(":", index)+1 );
                formattedFirmware = formattedFirmware.concat("/");
                formattedFirmware = formattedFirmware.concat( workcopy.substring( 
                      index, workcopy.indexOf(")", index)));
            }
        }
      }
      return formattedFirmware;
    }

    
    
}
