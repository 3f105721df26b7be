package com.opensource.svgaplayer;

/**
 * Stand-in for the SVGA animation library's parsed animation: it only holds the bytes fetched
 * from the animation's address, nothing is decoded.
 */
public class SVGAVideoEntity {
    private final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
