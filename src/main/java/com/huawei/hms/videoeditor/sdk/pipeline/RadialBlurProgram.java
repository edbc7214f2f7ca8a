/*
 * Holds a GLES 2 shader program whose fragment stage has three modes selected by the float uniform
 * isColor. Below 0.5 it draws a centre-cropped texture sample, above 1.0 it draws the solid colour
 * given by r, g, b and a, and in between it draws a radial blur of the cropped sample.
 * bindLocations caches the attribute and uniform locations after linking, and the getters hand
 * them to the code that sets them per draw.
 */
package com.huawei.hms.videoeditor.sdk.pipeline;

import android.opengl.GLES20;

import com.huawei.hms.videoeditor.sdk.engine.rendering.gles.GlUtils;

public class RadialBlurProgram extends ShaderProgram{

    private int positionLocation;
    private int textureCoordLocation;
    private int rLocation;
    private int gLocation;
    private int bLocation;
    private int aLocation;
    private int cutxLocation;
    private int cutyLocation;
    private int isColorLocation;

    /**
     * The vertex stage passes positions through unchanged and flips the V texture coordinate. The
     * blur branch flips it back, so blurred output samples with the opposite vertical orientation
     * to the crop branch.
     */
    public RadialBlurProgram() {
        // cutx and cuty scale sampling around the centre, so cutx 0.5 maps uv.x 0 to 0.25 and 1 to
        // 0.75 and shows the middle half enlarged. For the blur, radius turns blurSize pixels into
        // texture units, so 8 over 800 gives 0.01. Sixteen directions, each with rings at 0.25,
        // 0.5, 0.75 and 1.0 of that radius, add 64 taps to the centre sample, and the sum is
        // divided by 65. For example, isColor 0 crops, 1 blurs and 2 fills.
        super("uniform mat4 uMVPMatrix;\n" +
                        "attribute vec4 aPosition;\n"+
                        "attribute vec4 aTextureCoord;                              \n"+
                        "varying vec2 textureCoordinate;                            \n"+

                        "void main() {\n" +
                        "    gl_Position = aPosition;\n" +
                        "    textureCoordinate = vec2(aTextureCoord.x,1.0 - aTextureCoord.y);                  \n"+
                        "}\n",
                "precision highp float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputTexture;\n" +
                        "uniform float r;\n" +
                        "uniform float g;\n" +
                        "uniform float b;\n" +
                        "uniform float a;\n" +
                        "uniform float cutx;\n" +
                        "uniform float cuty;\n" +
                        "uniform float blurSize;\n" +
                        "uniform vec2 resolution;\n" +
                        "const float TwoPi = 6.28318530718;\n" +
                        "const float directions = 16.0;\n" +
                        "const float quality = 4.0;\n" +

                        "uniform float isColor;\n" +
                        "void main() { \n" +
                        "   if (isColor < 0.5) {\n"+
                        "      vec2 uv1 = vec2(textureCoordinate.x,textureCoordinate.y);\n"+
                        "      uv1.x = (uv1.x - 0.5)*cutx + 0.5;\n"+
                        "      uv1.y = (uv1.y - 0.5)*cuty + 0.5;\n"+
                        "     gl_FragColor = texture2D(inputTexture, uv1);\n" +
                        "   } else if(isColor > 1.0) {\n"+
                        "        gl_FragColor = vec4(r, g, b, a);\n" +
                        "    } else {" +
                        "        vec2 uv = vec2(textureCoordinate.x,1.0 - textureCoordinate.y);\n"+
                        "        uv.x = (uv.x - 0.5)*cutx + 0.5;\n"+
                        "        uv.y = (uv.y - 0.5)*cuty + 0.5;\n"+
                        "        vec4 color = texture2D(inputTexture, uv);\n" +
                        "        vec2 radius = vec2(blurSize) / resolution;\n" +
                        "        float angular_step = TwoPi / directions;\n" +
                        "        float radial_step = 1.0 / quality;\n" +
                        "        for (float dir = 0.0; dir < TwoPi; dir += angular_step) {\n" +
                        "            for (float i = 1.0 / quality; i <= 1.0; i += radial_step) {\n" +
                        "                color += texture2D(inputTexture, uv + vec2(cos(dir), sin(dir)) * radius * i);\n" +
                        "            }\n" +
                        "        }\n" +
                        "        gl_FragColor =  clamp(color / (directions * quality + 1.0), 0.0, 1.0);\n" +
                        "    }\n" +
                        "}");
    }

    @Override
    public void bindLocations() {
        positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        GlUtils.checkLocation(positionLocation, "aPosition");
        textureCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        GlUtils.checkLocation(textureCoordLocation, "aTextureCoord");
        rLocation = GLES20.glGetUniformLocation(programId, "r");
        GlUtils.checkLocation(rLocation, "r");
        gLocation = GLES20.glGetUniformLocation(programId, "g");
        GlUtils.checkLocation(gLocation, "g");
        bLocation = GLES20.glGetUniformLocation(programId, "b");
        GlUtils.checkLocation(bLocation, "b");
        aLocation = GLES20.glGetUniformLocation(programId, "a");
        GlUtils.checkLocation(aLocation, "a");
        isColorLocation = GLES20.glGetUniformLocation(programId, "isColor");
        GlUtils.checkLocation(isColorLocation, "isColor");
        cutxLocation = GLES20.glGetUniformLocation(programId, "cutx");
        cutyLocation = GLES20.glGetUniformLocation(programId, "cuty");
    }

    /**
     * The getters return the locations cached by bindLocations and read 0, the field default,
     * until it has run.
     */
    public int getALocation() {
        return aLocation;
    }

    public int getBLocation() {
        return bLocation;
    }

    public int getGLocation() {
        return gLocation;
    }

    public int getRLocation() {
        return rLocation;
    }

    public int getCutxLocation() {
        return cutxLocation;
    }

    public int getCutyLocation() {
        return cutyLocation;
    }

    public int getPositionLocation() {
        return positionLocation;
    }

    public int getTextureCoordLocation() {
        return textureCoordLocation;
    }

    public int getIsColorLocation() {
        return isColorLocation;
    }
}
