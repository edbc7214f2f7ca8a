/*
 * Composites a source texture over a base texture with an adjustable opacity, using alpha "over"
 * blending in the fragment shader. The constructor picks one of two shader pairs, and the flip
 * pair mirrors only the source vertically. initLocations builds the program, caches the attribute
 * and uniform locations, ties the source sampler to texture unit 0 and the base sampler to unit 1,
 * and sets opacity to 1. Callers then feed vertex data through the cached locations and may change
 * the opacity while the program is in use.
 */
package com.huawei.hms.videoeditor.sdk.pipeline;

import android.opengl.GLES20;

import com.huawei.hms.videoeditor.sdk.engine.rendering.gles.GlUtils;

/**
 * Blend Program
 *
 */
public class BlendProgram extends ShaderProgram {

    private int posLoc;
    private int texCoordLoc;

    private static final String vertexShaderNoFlip = "attribute vec4 aPosition;                                  attribute vec4 aTextureCoord;                              varying vec2 vTextureCoord;                                void main() {                                                  gl_Position = aPosition;                                   vTextureCoord = aTextureCoord.xy;                  }                                                          ";

    /**
     * Only the source coordinate has y rewritten as 1.0 - y, so an incoming (0.2, 0.3) samples the
     * source at (0.2, 0.7) and the base at (0.2, 0.3).
     */
    private static final String vertexShaderFlip = "attribute vec4 aPosition;                                  attribute vec4 aTextureCoord;                              varying vec2 vTextureCoord;                                varying vec2 vBaseTextureCoord;                            void main() {                                                  gl_Position = aPosition;                                   vTextureCoord = vec2(aTextureCoord.x, 1.0 - aTextureCoord.y);                      vBaseTextureCoord = aTextureCoord.xy;                  }                                                          ";

    /**
     * Output alpha is a + b - a*b, and colour is the base weighted by its alpha times (1 - a) plus
     * the source weighted by a, divided by that alpha. For example, source alpha 0.5 over an
     * opaque base gives alpha 1 and an even mix. The max(alpha, 0.0001) guard avoids a division by
     * zero where both inputs are fully transparent.
     */
    private static final String fragmentShaderNoFlip = ""
                    + "precision mediump float;"
            + "varying vec2 vTextureCoord;"
            + "uniform sampler2D sTexture;"
            + "uniform sampler2D sBaseTexture;"
            + "uniform float uOpacity;"
            + "void main() {"
            + "    vec4 color = texture2D(sTexture, vTextureCoord);"
            + "    color.a *= uOpacity;"
            + "    vec4 baseColor = texture2D(sBaseTexture, vTextureCoord);"
            + "    float alpha = color.a + baseColor.a - color.a * baseColor.a;"
            + "    gl_FragColor = vec4((baseColor.rgb*baseColor.a*(1.0-color.a)+color.rgb*color.a)/max(alpha, 0.0001), alpha);"
            + "}";


    private static final String fragmentShaderFlip = ""
            + "precision mediump float;"
            + "varying vec2 vTextureCoord;"
            + "varying vec2 vBaseTextureCoord;"
            + "uniform sampler2D sTexture;"
            + "uniform sampler2D sBaseTexture;"
            + "uniform float uOpacity;"
            + "void main() {"
            + "    vec4 color = texture2D(sTexture, vTextureCoord);"
            + "    color.a *= uOpacity;"
            + "    vec4 baseColor = texture2D(sBaseTexture, vBaseTextureCoord);"
            + "    float alpha = color.a + baseColor.a - color.a * baseColor.a;"
            + "    gl_FragColor = vec4((baseColor.rgb*baseColor.a*(1.0-color.a)+color.rgb*color.a)/max(alpha, 0.0001), alpha);"
            + "}";

    private int opacityLoc;

    public BlendProgram(boolean flip) {
        super(flip ? vertexShaderFlip : vertexShaderNoFlip, flip ? fragmentShaderFlip : fragmentShaderNoFlip);
    }

    /**
     * Clamps to 0..1 before upload, so 1.5 becomes 1 and -0.2 becomes 0. The uniform goes to
     * whichever program is current, so this program must be in use.
     */
    public void setOpacity(float value) {
        float opacity = Math.max(0f, Math.min(1f, value));

        GLES20.glUniform1f(opacityLoc, opacity);
        GlUtils.checkGlError("glUniform1f");
    }

    public int getTextureCount() {
        return 1;
    }

    @Override
    public void initLocations() {
        createProgram();
        posLoc = attribLocation("aPosition");
        GlUtils.checkLocation(posLoc, "aPosition");
        texCoordLoc = attribLocation("aTextureCoord");
        GlUtils.checkLocation(texCoordLoc, "aTextureCoord");
        opacityLoc = uniformLocation("uOpacity");
        GlUtils.checkLocation(opacityLoc, "uOpacity");

        // Initialize the samplers to the correct texture unit indices.
        int samplerLoc = uniformLocation("sTexture");
        // Unit 0 feeds sTexture and unit 1 feeds sBaseTexture, so the source and base textures
        // must be bound to those units at draw time.
        GLES20.glUniform1i(samplerLoc, 0);
        GlUtils.checkGlError("glUniform1i");
        samplerLoc = uniformLocation("sBaseTexture");
        GLES20.glUniform1i(samplerLoc, 1);
        GlUtils.checkGlError("glUniform1i");

        setOpacity(1f);
        GLES20.glUseProgram(0);
    }

    public int getPosLoc() {
        return posLoc;
    }

    public int getTexCoordLoc() {
        return texCoordLoc;
    }

    public int getOffset() {
        return 0;
    }

}
