/*
 * Finishes histogram statistics held in a shader storage buffer by running three GPU compute
 * invocations, each updating one field. Index 0 turns the stored average into a bin value. Indices
 * 1 and 2 find the bins that bound the brightest and darkest tenth of the pixels. bindAndDispatch
 * must be called with this program in use, after initLocations. It sets the pixel-count and
 * bin-count uniforms, binds the buffer to slot 0 and launches one work group.
 */
package com.huawei.hms.videoeditor.sdk.pipeline;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLES31;

import com.huawei.hms.videoeditor.sdk.engine.rendering.gles.GlUtils;

public class HistogramStatsProgram extends ComputeProgram {

    private int histogramSizeLoc;
    private int totalPixelNumLoc;
    /**
     * The layout matches ToneMapParamProgram: ten four-byte scalars plus a 22-float gap put the
     * histogram at byte 128 under std430. Index 0 reads average_maxrgb_pq as a sum of bin values,
     * divides it by histogramSize - 1 and by the pixel count, maps it through PQInverse, then
     * rescales and rounds. Index 1 walks down from the maximum bin, subtracting counts from a
     * threshold of a tenth of the pixels until one bin holds at least the remainder. With 1000
     * pixels and counts 30, 50, 40 downward, the threshold goes 100, 70, 20 and the walk stops on
     * the third bin. Index 2 walks up from the minimum bin the same way.
     */
    private static final String COMPUTE_SHADER = ""
            + "#version 310 es\n"
            + "precision highp float;\n"
            + "precision highp int;\n"
            + "precision highp image2D;\n"
            + "layout(local_size_x = 3, local_size_y = 1) in;\n"
            + "layout (std430, binding = 0) buffer Data {\n"
            + "    int maximum_maxrgb_pixel_num_pq;\n"
            + "    int maximum_maxrgb_pq;\n"
            + "    int minimum_maxrgb_pq;\n"
            + "    int average_maxrgb_pq;\n"
            + "    int variance_maxrgb_pq_upper;\n"
            + "    int variance_maxrgb_pq_lower;\n"
            + "    float m_p;\n"
            + "    float m_a;\n"
            + "    float m_p_hdr;\n"
            + "    float m_a_hdr;\n"
            + "    float gap[22];\n"
            + "    int histogram[];\n"
            + "} ioData;\n"
            + "uniform int totalPixelNum;\n"
            + "uniform int histogramSize;\n"
            + "float PQInverse(float value) {\n"
            + "    const float a1 = (2610.0) / (4096.0 * 4.0);\n"
            + "    const float a2 = (2523.0 * 128.0) / 4096.0;\n"
            + "    const float b1 = (3424.0) / 4096.0;\n"
            + "    const float b2 = (2413.0 *  32.0) / 4096.0;\n"
            + "    const float b3 = (2392.0 *  32.0) / 4096.0;\n"
            + "    float tempValue = clamp(value, 0.0, 1.0);\n"
            + "    tempValue = pow(tempValue, a1);\n"
            + "    return (pow(((b2 * tempValue + b1) / (1.0 + b3 * tempValue)), a2));\n"
            + "}\n"
            + "void main()\n"
            + "{\n"
            + "    ivec2 uv = ivec2(gl_GlobalInvocationID.xy);\n"
            + "    int idx = uv.x;\n"
            + "    if (idx == 0) { // 平均值: 总和求平均，转为非线性, 结果 * (histogramSize - 1)\n"
            + "        float param = float(histogramSize - 1);\n"
            + "        ioData.average_maxrgb_pq = int(PQInverse(float(ioData.average_maxrgb_pq) / param / float(totalPixelNum)) * param + 0.5);\n"
            + "    }\n"
            + "    if (idx == 1) { // 方差上界\n"
            + "        int threshold = totalPixelNum / 10;\n"
            + "        int i = ioData.maximum_maxrgb_pq;\n"
            + "        for (; i >= 0; i--) {\n"
            + "            int temp = ioData.histogram[i];\n"
            + "            if (threshold <= temp) {\n"
            + "                break;\n"
            + "            } else {\n"
            + "                threshold = threshold - temp;\n"
            + "            }\n"
            + "        }\n"
            + "        ioData.variance_maxrgb_pq_upper = i;\n"
            + "    }\n"
            + "    if (idx == 2) { // 方差下界\n"
            + "        int param = histogramSize - 1;\n"
            + "        int threshold = totalPixelNum / 10;\n"
            + "        int i = ioData.minimum_maxrgb_pq;\n"
            + "        for (; i <= param; i++) {\n"
            + "            int temp = ioData.histogram[i];\n"
            + "            if (threshold <= temp) {\n"
            + "                break;\n"
            + "            } else {\n"
            + "                threshold = threshold - temp;\n"
            + "            }\n"
            + "        }\n"
            + "        ioData.variance_maxrgb_pq_lower = i;\n"
            + "    }\n"
            + "}\n";

    public HistogramStatsProgram() {
        super(COMPUTE_SHADER);
    }

    /**
     * With fewer than 10 pixels the threshold is 0, so both walks stop on their starting bins. The
     * shader's local size of three on x gives indices 0, 1 and 2 within the single group.
     */
    public void bindAndDispatch(ToneMapParams params) {
        // 图像的像素总数
        GLES20.glUniform1i(totalPixelNumLoc, params.height * params.width);

        // 直方图的bin大小
        GLES20.glUniform1i(histogramSizeLoc, params.histogramSize);

        // 直方图ssbo绑定在索引0
        GLES30.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, params.bufferId);

        // 启动一个kernel
        dispatch(1, 1, 1);
    }

    @Override
    public void initLocations() {
        histogramSizeLoc = GLES20.glGetUniformLocation(programHandle, "histogramSize");
        GlUtils.checkLocation(histogramSizeLoc, "histogramSize");
        totalPixelNumLoc = GLES20.glGetUniformLocation(programHandle, "totalPixelNum");
        GlUtils.checkLocation(totalPixelNumLoc, "totalPixelNum");
    }

}
