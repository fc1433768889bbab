/*
 * Queues image draw calls in a fixed-size array and replays them in one pass under a single blend
 * mode. m_TDrawBatch_new fills every slot with a fresh record via p_Clear, p_Add or p_Add2 append
 * until full, p_Draw renders the first m_count entries, and p_Reset empties the queue for reuse.
 */
package com.telvaza.titanattacks.humble;

class c_TDrawBatch {
    /**
     * Highest count reached by any batch, shared by all instances and only ever raised here.
     */
    static int m_maxCount;
    c_TDrawBatchData[] m_data = new c_TDrawBatchData[0];
    int m_count = 0;
    int m_blendMode = 0;

    public final c_TDrawBatch m_TDrawBatch_new(int size) {
        this.m_data = new c_TDrawBatchData[size];
        p_Clear();
        return this;
    }

    public final c_TDrawBatch m_TDrawBatch_new2() {
        return this;
    }

    public final void p_Add(c_TDrawBatchData data) {
        // Entries beyond the array's capacity are dropped silently.
        if (this.m_count < bb_std_lang.length(this.m_data)) {
            this.m_data[this.m_count] = data;
            this.m_count++;
            if (this.m_count > m_maxCount) {
                m_maxCount = this.m_count;
            }
        }
    }

    /**
     * Overwrites the record already in the next slot instead of allocating; after
     * m_TDrawBatch_new2 the array has length 0, so nothing is added. A record stored there by
     * p_Add is overwritten the same way after p_Reset.
     */
    public final void p_Add2(c_Image image, float x, float y, float rotation,
                             float scaleX, float scaleY, int frame, c_TColor color,
                             float alpha) {
        if (this.m_count < bb_std_lang.length(this.m_data)) {
            c_TDrawBatchData t_d = this.m_data[this.m_count];
            t_d.m_image = image;
            t_d.m_x = x;
            t_d.m_y = y;
            t_d.m_rotation = rotation;
            t_d.m_scaleX = scaleX;
            t_d.m_scaleY = scaleY;
            t_d.m_frame = frame;
            t_d.m_color = color;
            t_d.m_alpha = alpha;
            this.m_count++;
            if (this.m_count > m_maxCount) {
                m_maxCount = this.m_count;
            }
        }
    }

    /**
     * Replaces every slot with a fresh record, unlike p_Reset, which only zeroes the count.
     */
    public final void p_Clear() {
        for (int i = 0; i <= bb_std_lang.length(this.m_data) - 1; i++) {
            this.m_data[i] = new c_TDrawBatchData().m_TDrawBatchData_new();
        }
        p_Reset();
    }

    public final void p_Draw() {
        if (this.m_count != 0) {
            bb_graphics.g_SetBlend(this.m_blendMode);
            for (int i = 0; i <= this.m_count - 1; i++) {
                c_TDrawBatchData t_d = this.m_data[i];
                // A null colour draws the image untinted, in white.
                if (t_d.m_color != null) {
                    bb_graphics.g_SetColor(t_d.m_color.m_r, t_d.m_color.m_g,
                            t_d.m_color.m_b);
                } else {
                    bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                }
                bb_graphics.g_SetAlpha(t_d.m_alpha);
                bb_graphics.g_DrawImage2(t_d.m_image, t_d.m_x, t_d.m_y, t_d.m_rotation, t_d.m_scaleX,
                        t_d.m_scaleY, t_d.m_frame);
            }
            // Restores opaque white so later drawing is not affected by the last entry.
            bb_graphics.g_SetAlpha(1.0f);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        }
    }

    public final void p_Reset() {
        this.m_count = 0;
    }
}
