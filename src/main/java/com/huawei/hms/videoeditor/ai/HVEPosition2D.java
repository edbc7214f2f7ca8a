package com.huawei.hms.videoeditor.ai;

import com.huawei.hms.videoeditor.ai.engine.TextBuilder;
import com.huawei.hms.videoeditor.ai.util.KeepOriginal;

/**
 * Class for two-dimensional coordinate
 */
@KeepOriginal
public class HVEPosition2D {
    private static final float TOLERANCE = 0.00001f;
    /**
     * The x coordinate.
     */
    public float xPos;

    /**
     * The y coordinate.
     */
    public float yPos;

    /**
     * Construction method
     * @param xPos x axis
     * @param yPos y axis
     */
    public HVEPosition2D(float xPos, float yPos) {
        this.xPos = xPos;
        this.yPos = yPos;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof HVEPosition2D)) {
            return false;
        }

        HVEPosition2D other = (HVEPosition2D) object;
        return Math.abs(other.xPos - xPos) < TOLERANCE && Math.abs(other.yPos - yPos) < TOLERANCE;
    }

    @Override
    public int hashCode() {
        // equals allows a tolerance, so positions it calls equal must share one hash code.
        return 0;
    }

    @Override
    public String toString() {
        return TextBuilder.create("")
                .append(xPos)
                .append(", ")
                .append(yPos)
                .toString();
    }
}
