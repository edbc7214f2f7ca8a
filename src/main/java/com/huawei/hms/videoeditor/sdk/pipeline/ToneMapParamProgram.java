/*
 * Computes tone-mapping curve parameters on the GPU from histogram statistics in a shared storage
 * buffer. It writes an m_p and m_a pair for an SDR target, an HDR target or both. bindAndDispatch
 * must be called with this program in use, after initLocations. It uploads the mastering and
 * display peak luminances, the bin count and a target selector, binds the buffer to slot 0, and
 * launches one or two single-invocation groups. The shader reads average_maxrgb_pq as a bin index,
 * the form HistogramStatsProgram leaves it in, so that pass must run first on the same buffer.
 */
package com.huawei.hms.videoeditor.sdk.pipeline;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLES31;

import com.huawei.hms.videoeditor.sdk.engine.rendering.gles.GlUtils;

public class ToneMapParamProgram extends ComputeProgram {

    /**
     * Cached by initLocations; bindAndDispatch writes all four uniforms on every call.
     */
    private int histogramSizeLoc;
    private int maxDisplayMasteringLuminanceLoc;
    private int maxDisplayLuminanceLoc;
    private int lutTargetLoc;
    /**
     * Index 0 uses the SDR constants only when lutTarget is 0 and the HDR ones otherwise; index 1
     * always uses HDR and writes the _hdr fields. The first m_p moves from pValueL0 toward
     * pValueH0 as the average bin goes from tpl0 to tph0, so an SDR average of 0.35 gives w0 0.5
     * and m_p 4.75. max1 weighs the maximum by 0.2, the average by 0.8 and the upper-lower spread,
     * floored at 0, by 0.4. It is then clamped between minDisplay and the mastering peak and
     * raised to at least the display peak. With k1, k2, k3 and m_n all 1, a max_lum of 1 makes fl
     * 1, so m_a equals the display peak.
     */
    private static final String COMPUTE_SHADER = ""
            + "#version 310 es\n"
            + "precision highp float;\n"
            + "precision highp int;\n"
            + "precision highp image2D;\n"
            + "layout(local_size_x = 1, local_size_y = 1) in;\n"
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
            + "uniform int maxDisplayMasteringLuminance;\n"
            + "uniform int maxDisplayLuminance;\n"
            + "uniform int histogramSize;\n"
            + "uniform int lutTarget; // 0-sdr 1-hdr\n"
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
            + "const float pValueH0Sdr = 3.5;\n"
            + "const float pValueL0Sdr = 6.0;\n"
            + "const float tph0Sdr = 0.6;\n"
            + "const float tpl0Sdr = 0.1;\n"
            + "const float pDeltaH1Sdr = 0.6;\n"
            + "const float pDeltaL1Sdr = 0.3;\n"
            + "const float tph1Sdr = 0.75;\n"
            + "const float tpl1Sdr = 0.67;\n"
            + "const float pValueH0Hdr = 3.5;\n"
            + "const float pValueL0Hdr = 4.0;\n"
            + "const float tph0Hdr = 0.6;\n"
            + "const float tpl0Hdr = 0.3;\n"
            + "const float pDeltaH1Hdr = 0.6;\n"
            + "const float pDeltaL1Hdr = 0.0;\n"
            + "const float tph1Hdr = 0.9;\n"
            + "const float tpl1Hdr = 0.75;\n"
            + "const float a = 0.4;\n"
            + "const float b = 0.2;\n"
            + "const float minDisplay = 0.5081;\n"
            + "const float minDisplayPq = 0.0;\n"
            + "const float m_m = 2.4;\n"
            + "const float m_n = 1.0;\n"
            + "const float k1 = 1.0;\n"
            + "const float k2 = 1.0;\n"
            + "const float k3 = 1.0;\n"
            + "void main()\n"
            + "{\n"
            + "    float pValueH0, pValueL0, tph0, tpl0, pDeltaH1, pDeltaL1, tph1, tpl1;\n"
            + "    ivec2 uv = ivec2(gl_GlobalInvocationID.xy);\n"
            + "    int idx = uv.x;\n"
            + "    if (idx == 0 && lutTarget == 0) { // sdr\n"
            + "        pValueH0 = pValueH0Sdr; pValueL0 = pValueL0Sdr; tph0 = tph0Sdr; tpl0 = tpl0Sdr;\n"
            + "        pDeltaH1 = pDeltaH1Sdr; pDeltaL1 = pDeltaL1Sdr; tph1 = tph1Sdr; tpl1 = tpl1Sdr;\n"
            + "    } else { // hdr\n"
            + "        pValueH0 = pValueH0Hdr; pValueL0 = pValueL0Hdr; tph0 = tph0Hdr; tpl0 = tpl0Hdr;\n"
            + "        pDeltaH1 = pDeltaH1Hdr; pDeltaL1 = pDeltaL1Hdr; tph1 = tph1Hdr; tpl1 = tpl1Hdr;\n"
            + "    }\n"
            + "    float param = float(histogramSize - 1);\n"
            + "    // 初算m_p\n"
            + "    float avgL = float(ioData.average_maxrgb_pq) / param;\n"
            + "    avgL = clamp(avgL, tpl0, tph0);\n"
            + "    float w0 = (avgL - tpl0) / (tph0 - tpl0);\n"
            + "    float m_p = mix(pValueL0, pValueH0, w0);\n"
            + "    // 矫正max_lum\n"
            + "    float maxMasterDisplayPq = float(clamp(maxDisplayMasteringLuminance, 0, 10000)) / 10000.0;\n"
            + "    float maxDisplayPq = float(clamp(maxDisplayLuminance, 0, 10000)) / 10000.0;\n"
            + "    maxMasterDisplayPq = PQInverse(maxMasterDisplayPq);\n"
            + "    maxDisplayPq = PQInverse(maxDisplayPq);\n"
            + "    float maximum_maxrgb = float(ioData.maximum_maxrgb_pq) / param;\n"
            + "    float average_maxrgb = float(ioData.average_maxrgb_pq) / param;\n"
            + "    float variance_maxrgb = float(ioData.variance_maxrgb_pq_upper - ioData.variance_maxrgb_pq_lower) / param;\n"
            + "    variance_maxrgb = max(variance_maxrgb, 0.0);\n"
            + "    float max1 = b * maximum_maxrgb + a * 2.0 * average_maxrgb + (1.0 - a - b) * variance_maxrgb;\n"
            + "    float max_lum = clamp(max1, minDisplay, maxMasterDisplayPq);\n"
            + "    max_lum = max(max_lum, maxDisplayPq);\n"
            + "    // 更新m_p\n"
            + "    float w1 = clamp((max_lum - tpl1) / (tph1 - tpl1), 0.0, 1.0);\n"
            + "    m_p = m_p + mix(pDeltaL1, pDeltaH1, w1);\n"
            + "    // 计算m_a\n"
            + "    float lmn = pow(max_lum, m_n);\n"
            + "    float fl = pow((m_p * lmn) / ((k1 * m_p - k2) * lmn + k3), m_m);\n"
            + "    float m_a = (maxDisplayPq - minDisplayPq) / fl;\n"
            + "    if (idx == 0) { // sdr\n"
            + "        ioData.m_a = m_a; ioData.m_p = m_p;\n"
            + "    } else { // hdr\n"
            + "        ioData.m_a_hdr = m_a; ioData.m_p_hdr = m_p;\n"
            + "    }\n"
            + "}\n";


    public ToneMapParamProgram() {
        super(COMPUTE_SHADER);
    }

    /**
     * The shader clamps luminances to 0..10000, divides them by 10000 and passes them through
     * PQInverse. The selector is forced to 0 when outputMode is 1, so index 0 then uses the SDR
     * constants. outputMode 0 launches one group, so only m_p and m_a are written. Any other mode
     * launches two groups, and index 1 also writes m_p_hdr and m_a_hdr.
     */
    public void bindAndDispatch(ToneMapParams params) {
        // 母版显示最大亮度
        GLES20.glUniform1i(maxDisplayMasteringLuminanceLoc, params.maxDisplayMasteringLuminance);

        // 显示设备最大亮度
        GLES20.glUniform1i(maxDisplayLuminanceLoc, params.maxDisplayLuminance);

        // 直方图的bin大小
        GLES20.glUniform1i(histogramSizeLoc, params.histogramSize);

        // LUT目标: 0-sdr 1-hdr
        GLES20.glUniform1i(lutTargetLoc, params.outputMode == 1 ? 0: params.lutTarget);

        // 直方图ssbo绑定在索引0
        GLES30.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, params.bufferId);

        // 需要计算m_a_hdr解构
        int x = (params.outputMode == 0) ? 1 : 2;

        // 启动一个kernel
        dispatch(x, 1, 1);
    }

    @Override
    public void initLocations() {
        // Reads programHandle directly, so the program must already exist before these lookups.
        histogramSizeLoc = GLES20.glGetUniformLocation(programHandle, "histogramSize");
        GlUtils.checkLocation(histogramSizeLoc, "histogramSize");
        maxDisplayMasteringLuminanceLoc = GLES20.glGetUniformLocation(programHandle, "maxDisplayMasteringLuminance");
        GlUtils.checkLocation(maxDisplayMasteringLuminanceLoc, "maxDisplayMasteringLuminance");
        maxDisplayLuminanceLoc = GLES20.glGetUniformLocation(programHandle, "maxDisplayLuminance");
        GlUtils.checkLocation(maxDisplayLuminanceLoc, "maxDisplayLuminance");
        lutTargetLoc = GLES20.glGetUniformLocation(programHandle, "lutTarget");
        GlUtils.checkLocation(lutTargetLoc, "lutTarget");
    }

}
