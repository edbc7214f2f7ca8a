/*
 * Draws a texture through position and texture-coordinate matrices, optionally mirrored
 * horizontally, and scales every output channel, alpha included, by one minus a fade amount.
 * initLocations caches the attribute and matrix locations from the existing program handle.
 * setMatrices uploads both matrices for the current draw, and the position and texture-coordinate
 * locations are exposed for the caller's vertex setup.
 */
package com.huawei.hms.videoeditor.sdk.pipeline;

import android.opengl.GLES20;

import com.huawei.hms.videoeditor.sdk.engine.rendering.gles.GlUtils;

/**
 * 渐变转场
 *
 */
public class FadeProgram extends ShaderProgram {

    private int mvpMatrixLoc;
    private int texMatrixLoc;
    private int posLoc;
    private int texCoordLoc;
    /**
     * A mirrorWeight above 0.5 mirrors x, so a transformed coordinate of (0.25, 0.6) becomes
     * (0.75, 0.6).
     */
    private final static String VERTEX_SHADER = ""
            + "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "uniform float mirrorWeight;\n"
            + "attribute vec4 aPosition;                                  \n"
            + "attribute vec4 aTextureCoord;                              \n"
            + "varying vec2 vTextureCoord;                            \n"
            + "void main() {                                              \n"
            + "    gl_Position = uMVPMatrix * aPosition;                               \n"
            + "    vec2 originCoord = (uTexMatrix * aTextureCoord).xy; \n"
            + "    vTextureCoord = mirrorWeight > 0.5 ? vec2(1.0 - originCoord.x, originCoord.y): originCoord ;\n"
            + "}                                                          \n";

    /**
     * Because all four channels are multiplied, fadeAmount 0 leaves the pixel unchanged, 0.5
     * halves both colour and alpha, and 1 gives transparent black.
     */
    private final static String FRAGMENT_SHADER = ""
            + "precision highp float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "uniform float fadeAmount;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(sTexture, vTextureCoord);\n"
            + "    gl_FragColor = vec4((1.0 - fadeAmount) * color.rgba);\n"
            + "}\n";

    public FadeProgram() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    /**
     * Both arrays are read as 4x4 column-major matrices from offset 0, without transposing, into
     * the program currently in use.
     */
    public void setMatrices(float[] mvpMatrix, float[] texMatrix) {
        GLES20.glUniformMatrix4fv(mvpMatrixLoc, 1, false, mvpMatrix, 0);
        GlUtils.checkGlError("glUniformMatrix4fv");
        GLES20.glUniformMatrix4fv(texMatrixLoc, 1, false, texMatrix, 0);
        GlUtils.checkGlError("glUniformMatrix4fv");
    }

    @Override
    public void initLocations() {
        // Reads programHandle directly, so the program must already be created and linked before
        // this runs.
        posLoc = GLES20.glGetAttribLocation(programHandle, "aPosition");
        GlUtils.checkLocation(posLoc, "aPosition");
        texCoordLoc = GLES20.glGetAttribLocation(programHandle, "aTextureCoord");
        GlUtils.checkLocation(texCoordLoc, "aTextureCoord");
        mvpMatrixLoc = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix");
        GlUtils.checkLocation(mvpMatrixLoc, "uMVPMatrix");
        texMatrixLoc = GLES20.glGetUniformLocation(programHandle, "uTexMatrix");
        GlUtils.checkLocation(texMatrixLoc, "uTexMatrix");
    }


    public int getPosLoc() {
        return posLoc;
    }

    public int getTexCoordLoc() {
        return texCoordLoc;
    }

}
