// Stand-in for the NDK GIF library's encoder: writes a real animated GIF through the JDK's javax.imageio GIF writer.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

public class GifEncoder {
    public enum EncodingType {
        ENCODING_TYPE_FAST
    }

    private int width;
    private int height;
    private FileOutputStream file;
    private ImageOutputStream output;
    private ImageWriter writer;

    /** Opens the file for a GIF of the given canvas size; every frame is drawn on such a canvas. */
    public void init(int width, int height, String path, EncodingType type) throws FileNotFoundException {
        this.width = width;
        this.height = height;
        file = new FileOutputStream(path);
        try {
            output = ImageIO.createImageOutputStream(file);
            writer = ImageIO.getImageWritersByFormatName("gif").next();
            writer.setOutput(output);
            writer.prepareWriteSequence(null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds a frame shown for delayMs milliseconds, its top left at the canvas's. */
    public boolean encodeFrame(Bitmap bitmap, int delayMs) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int frameWidth = Math.min(width, bitmap.getWidth());
        int frameHeight = Math.min(height, bitmap.getHeight());
        int[] pixels = new int[frameWidth * frameHeight];
        bitmap.getPixels(pixels, 0, frameWidth, 0, 0, frameWidth, frameHeight);
        image.setRGB(0, 0, frameWidth, frameHeight, pixels, 0, frameWidth);
        try {
            IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
            String format = metadata.getNativeMetadataFormatName();
            IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(format);
            IIOMetadataNode control = new IIOMetadataNode("GraphicControlExtension");
            control.setAttribute("disposalMethod", "none");
            control.setAttribute("userInputFlag", "FALSE");
            control.setAttribute("transparentColorFlag", "FALSE");
            // GIF delays are in hundredths of a second.
            control.setAttribute("delayTime", Integer.toString(delayMs / 10));
            control.setAttribute("transparentColorIndex", "0");
            root.appendChild(control);
            // The NETSCAPE2.0 block with a count of 0 makes viewers loop the frames for ever.
            IIOMetadataNode extensions = new IIOMetadataNode("ApplicationExtensions");
            IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
            loop.setAttribute("applicationID", "NETSCAPE");
            loop.setAttribute("authenticationCode", "2.0");
            loop.setUserObject(new byte[]{1, 0, 0});
            extensions.appendChild(loop);
            root.appendChild(extensions);
            metadata.setFromTree(format, root);
            writer.writeToSequence(new IIOImage(image, null, metadata), null);
            return true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Ends the GIF and closes the file. */
    public void close() {
        try {
            writer.endWriteSequence();
            output.close();
            file.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        writer.dispose();
    }
}
