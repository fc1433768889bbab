/*
 * Converts hue, saturation and brightness fractions into an RGB colour with 0–255 channels plus an
 * alpha, applies it to the graphics state, and derives copies. m_NewColorFromHSB fills a new
 * instance through m_TColor_new, and p_Copy and p_GetMultipliedColor each return a new object.
 */
package com.telvaza.titanattacks.humble;

class c_TColor {
    int m_r = 0;
    int m_g = 0;
    int m_b = 0;
    float m_alpha = 0.0f;

    public static c_TColor m_NewColorFromHSB(float h, float s, float b) {
        int red = 0;
        int green = 0;
        int blue = 0;
        // Zero saturation ignores hue: every channel takes brightness times 255, rounded by adding
        // 0.5 before truncation, so b = 0.5 gives 128.
        if (s == 0.0f) {
            int grey = (int) ((255.0f * b) + 0.5f);
            green = grey;
            red = grey;
            blue = grey;
        } else {
            // Hue scaled to one of six sectors of the colour wheel
            float sector = (h - ((float) Math.floor(h))) * 6.0f;
            // Only the hue's part above floor(h) counts, so h = 1.25 and h = -0.75 both give
            // sector 1.5; fraction is the position within that sector.
            float fraction = sector - ((float) Math.floor(sector));
            float p = b * (1.0f - s);
            float q = b * (1.0f - (s * fraction));
            float t = b * (1.0f - ((1.0f - fraction) * s));
            // The integer sector chooses which of b, p, q, t feeds each channel: h = 0.5, s = 1, b
            // = 1 gives sector 3, p = 0, q = 1, so red 0, green 255, blue 255.
            int sectorIndex = (int) sector;
            if (sectorIndex == 0) {
                red = (int) ((255.0f * b) + 0.5f);
                green = (int) ((255.0f * t) + 0.5f);
                blue = (int) ((255.0f * p) + 0.5f);
            } else if (sectorIndex == 1) {
                red = (int) ((255.0f * q) + 0.5f);
                green = (int) ((255.0f * b) + 0.5f);
                blue = (int) ((255.0f * p) + 0.5f);
            } else if (sectorIndex == 2) {
                red = (int) ((255.0f * p) + 0.5f);
                green = (int) ((255.0f * b) + 0.5f);
                blue = (int) ((255.0f * t) + 0.5f);
            } else if (sectorIndex == 3) {
                red = (int) ((255.0f * p) + 0.5f);
                green = (int) ((255.0f * q) + 0.5f);
                blue = (int) ((255.0f * b) + 0.5f);
            } else if (sectorIndex == 4) {
                red = (int) ((255.0f * t) + 0.5f);
                green = (int) ((255.0f * p) + 0.5f);
                blue = (int) ((255.0f * b) + 0.5f);
            } else if (sectorIndex == 5) {
                red = (int) ((255.0f * b) + 0.5f);
                green = (int) ((255.0f * p) + 0.5f);
                blue = (int) ((255.0f * q) + 0.5f);
            }
        }
        // Colours built from HSB are always fully opaque.
        return new c_TColor().m_TColor_new(red, green, blue, 1.0f);
    }

    public final c_TColor m_TColor_new(int r, int g, int b, float alpha) {
        this.m_r = r;
        this.m_g = g;
        this.m_b = b;
        this.m_alpha = alpha;
        return this;
    }

    public final c_TColor m_TColor_new2() {
        return this;
    }

    /**
     * Alpha is only sent when useAlpha is non-zero; otherwise the current graphics alpha stays in
     * effect.
     */
    public final void p_Apply2(int useAlpha) {
        bb_graphics.g_SetColor(this.m_r, this.m_g, this.m_b);
        if (useAlpha != 0) {
            bb_graphics.g_SetAlpha(this.m_alpha);
        }
    }

    public final c_TColor p_Copy() {
        c_TColor t_c = new c_TColor().m_TColor_new2();
        t_c.m_r = this.m_r;
        t_c.m_g = this.m_g;
        t_c.m_b = this.m_b;
        t_c.m_alpha = this.m_alpha;
        return t_c;
    }

    /**
     * Scales a copy, so the receiver is unchanged; each channel is rounded with g_ccRound and
     * clamped to 0–255 while alpha is kept, so r = 200 with factor 1.5 gives 300, clamped to 255.
     */
    public final c_TColor p_GetMultipliedColor(float factor) {
        c_TColor t_newColor = p_Copy();
        t_newColor.m_r = bb_CommonFunctions.g_ccRound(t_newColor.m_r * factor);
        if (t_newColor.m_r < 0) {
            t_newColor.m_r = 0;
        }
        if (t_newColor.m_r > 255) {
            t_newColor.m_r = 255;
        }
        t_newColor.m_g = bb_CommonFunctions.g_ccRound(t_newColor.m_g * factor);
        if (t_newColor.m_g < 0) {
            t_newColor.m_g = 0;
        }
        if (t_newColor.m_g > 255) {
            t_newColor.m_g = 255;
        }
        t_newColor.m_b = bb_CommonFunctions.g_ccRound(t_newColor.m_b * factor);
        if (t_newColor.m_b < 0) {
            t_newColor.m_b = 0;
        }
        if (t_newColor.m_b > 255) {
            t_newColor.m_b = 255;
        }
        return t_newColor;
    }
}
