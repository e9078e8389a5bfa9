// Stand-in for the spreadsheet library's picture list, written from its callers in this project.
// Any image that javax.imageio reads is stored as PNG.
package com.aspose.cells;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFPicture;

public class PictureCollection {

    private final Worksheet m_Worksheet;
    private int m_Count;

    PictureCollection(Worksheet worksheet) {
        m_Worksheet = worksheet;
    }

    // Stretches the picture from the upper left cell's corner to the lower right cell's corner.
    public int add(int upperLeftRow, int upperLeftColumn, int lowerRightRow, int lowerRightColumn, InputStream stream) throws IOException {
        XSSFDrawing drawing = m_Worksheet.m_Sheet.createDrawingPatriarch();
        drawing.createPicture(drawing.createAnchor(0, 0, 0, 0, upperLeftColumn, upperLeftRow, lowerRightColumn, lowerRightRow),
                addImage(ImageIO.read(stream)));
        return m_Count++;
    }

    // The stand-in's own form: the picture at the cell's corner, width x height pixels.
    public int add(int upperLeftRow, int upperLeftColumn, InputStream stream, int width, int height) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        XSSFDrawing drawing = m_Worksheet.m_Sheet.createDrawingPatriarch();
        XSSFPicture picture = drawing.createPicture(drawing.createAnchor(0, 0, 0, 0, upperLeftColumn, upperLeftRow,
                upperLeftColumn + 1, upperLeftRow + 1), addImage(image));
        // First to the image's own size, then scaled from there.
        picture.resize();
        picture.resize((double) width / image.getWidth(), (double) height / image.getHeight());
        return m_Count++;
    }

    private int addImage(BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An image that ImageIO cannot read arrives here as null, and ImageIO.write then throws
        // IllegalArgumentException; Aspose.Cells also takes formats such as EMF, which ImageIO has
        // no reader for.
        ImageIO.write(image, "png", png);
        return m_Worksheet.m_Workbook.m_Poi.addPicture(png.toByteArray(), Workbook.PICTURE_TYPE_PNG);
    }
}
