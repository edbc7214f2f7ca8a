/*
 * Resizes an RGBA texture into an RGBA16F texture with a GLES 3.1 compute shader that samples
 * bilinearly. bindLocations caches the locations of the scale-factor and bit-depth uniforms.
 * bindAndDispatch then sets those uniforms and binds the source to the image unit that matches its
 * internal format. It also binds the destination and launches enough work groups to cover every
 * destination pixel.
 */
package com.huawei.hms.videoeditor.sdk.pipeline;

import android.opengl.GLES20;
import android.opengl.GLES31;

import com.huawei.hms.videoeditor.sdk.engine.rendering.gles.GlUtils;

public class BilinearResizeComputeProgram extends ComputeProgram
{
    private int boxSizeLocation;
    private int bitsLocation;

    public BilinearResizeComputeProgram()
    {
        // Each invocation maps its destination pixel centre into source space as (id + 0.5) *
        // boxSize - 0.5 and blends the four surrounding texels. Halving 1920 to 960 gives boxSize
        // 2, so id.x 0 lands on 0.5 and averages source columns 0 and 1 equally. Only the image
        // that bits selects is read.
        super("#version 310 es\n" +
                "precision highp float;\n" +
                "precision highp int;\n" +
                "precision highp image2D;\n" +
                "layout (local_size_x = 16, local_size_y = 8, local_size_z = 1) in;\n" +
                "layout(rgba8, binding = 0) readonly uniform image2D inputImage8;\n" +
                "layout(rgba16f, binding = 1) readonly uniform image2D inputImage16;\n" +
                "layout(rgba16f, binding = 2) writeonly uniform image2D outputImage;\n" +
                "uniform vec2 boxSize;\n" +
                "uniform int bits;\n" +

                "void main()\n" +
                "{\n" +
                "    ivec2 id = ivec2(gl_GlobalInvocationID.xy);\n" +
                "    vec4 outPix = vec4(0, 0, 0, 0);\n" +

                "    vec2 idf = vec2(id);\n" +
                "    vec2 coord = vec2(idf.x * boxSize.x + 0.5 * boxSize.x - 0.5, idf.y * boxSize.y + 0.5 * boxSize.y - 0.5);\n" +
                "    vec2 posFloor = floor(coord);\n" +
                "    vec2 posFract = coord - posFloor; \n" +

                "    ivec2 posFloorI = ivec2(posFloor); \n" +

                "     vec4 a, b; \n" +
                "     if (bits == 16) { \n" +
                "        a = mix(imageLoad(inputImage16, posFloorI + ivec2(0, 0)), imageLoad(inputImage16, posFloorI + ivec2(1, 0)), posFract.x);\n" +
                "        b = mix(imageLoad(inputImage16, posFloorI + ivec2(0, 1)), imageLoad(inputImage16, posFloorI + ivec2(1, 1)), posFract.x);\n" +
                "    } else {\n" +
                "        a = mix(imageLoad(inputImage8, posFloorI + ivec2(0, 0)), imageLoad(inputImage8, posFloorI + ivec2(1, 0)), posFract.x);\n" +
                "        b = mix(imageLoad(inputImage8, posFloorI + ivec2(0, 1)), imageLoad(inputImage8, posFloorI + ivec2(1, 1)), posFract.x);\n" +
                "    }\n" +
                "    outPix = mix(a, b, posFract.y); \n" +

                "    imageStore(outputImage, id, outPix); \n" +
                "}\n"
        );
    }

    public void bindAndDispatch(
            final int source,
            final int sourceWidth,
            final int sourceHeight,
            final int destination,
            final int destinationWidth,
            final int destinationHeight)
    {
        // The source's storage format decides both the bits value and the image unit, so the
        // shader reads the texture through a view whose format matches it.
        final int sourceInternalFormat = GlUtils.getInternalFormat(source);

        // glUniform writes to the program currently in use, so this program must be active before
        // this call. The ratio is source size over destination size, which is above 1 when
        // shrinking.
        GLES20.glUniform2f(
                boxSizeLocation,
                (float)sourceWidth / (float) destinationWidth,
                (float)sourceHeight / (float) destinationHeight);
        if(sourceInternalFormat == GLES31.GL_RGBA16F) {
            GLES20.glUniform1i(bitsLocation, 16);
            GLES31.glBindImageTexture(1, source, 0, false, 0, GLES31.GL_READ_ONLY,sourceInternalFormat);
        }else {
            GLES20.glUniform1i(bitsLocation, 8);
            GLES31.glBindImageTexture(0, source, 0, false, 0, GLES31.GL_READ_ONLY, GLES31.GL_RGBA8);
        }
        GLES31.glBindImageTexture(2, destination, 0, false, 0, GLES31.GL_WRITE_ONLY, GLES31.GL_RGBA16F);
        // Ceiling division by the 16x8 work-group size. A 1000x500 destination needs 63x63 groups,
        // and image stores from invocations past the edge fall outside the image and are ignored.
        super.dispatch(
                (destinationWidth + 16 - 1) / 16,
                (destinationHeight + 8 - 1) / 8,
                1);
    }

    @Override
    public void bindLocations()
    {
        // Resolves names against the linked programId, so this has to run after linking and before
        // bindAndDispatch.
        boxSizeLocation = GLES20.glGetUniformLocation(programId, "boxSize");
        GlUtils.checkLocation(boxSizeLocation, "boxSize");

        bitsLocation = GLES20.glGetUniformLocation(programId, "bits");
        GlUtils.checkLocation(boxSizeLocation, "bits");
    }
}
