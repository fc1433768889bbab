/*
 * One queued draw call for c_TDrawBatch; by default unscaled, frame 0, opaque and with no tint
 * colour.
 */
package com.telvaza.titanattacks.humble;

class c_TDrawBatchData {
    c_Image m_image = null;
    float m_x = 0.0f;
    float m_y = 0.0f;
    float m_rotation = 0.0f;
    float m_scaleX = 1.0f;
    float m_scaleY = 1.0f;
    int m_frame = 0;
    c_TColor m_color = null;
    float m_alpha = 1.0f;

    public final c_TDrawBatchData m_TDrawBatchData_new() {
        return this;
    }
}
