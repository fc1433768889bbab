/*
 * Steps a float counter by m_speed on each p_Update between a start and end point, wrapping around
 * the range or, when m_runOnce is set, stopping at the edge it crosses. p_GetRatio turns the
 * current value into a linear fraction or a sine value.
 */
package com.telvaza.titanattacks.humble;

class c_TCounter {
    int m_useSine = 0;
    float m_counter = 0.0f;
    float m_endPoint = 100.0f;
    int m_active = 1;
    float m_speed = 1.0f;
    int m_runOnce = 0;
    float m_startPoint = 0.0f;

    public final c_TCounter m_TCounter_new(float startPoint, float endPoint, float speed,
                                           int useSine, int runOnce) {
        p_Init8(startPoint, endPoint, speed, useSine, runOnce);
        return this;
    }

    public final float p_GetRatio() {
        if (this.m_useSine != 0) {
            return (float) Math.sin(this.m_counter * bb_std_lang.D2R);
        }
        // The linear ratio divides by m_endPoint alone and ignores m_startPoint, so start 50, end
        // 100, counter 75 gives 0.75.
        return this.m_counter / this.m_endPoint;
    }

    public final void p_Init8(float startPoint, float endPoint, float speed, int useSine, int runOnce) {
        this.m_startPoint = startPoint;
        this.m_endPoint = endPoint;
        this.m_speed = speed;
        this.m_useSine = useSine;
        this.m_runOnce = runOnce;
        this.m_counter = this.m_startPoint;
    }

    /**
     * Returns 0 without moving once inactive; p_Init8 does not reset m_active, so a finished
     * run-once counter stays stopped.
     */
    public final int p_Update() {
        if (this.m_active == 0) {
            return 0;
        }
        this.m_counter += this.m_speed;
        if (this.m_counter >= this.m_endPoint) {
            if (this.m_runOnce != 0) {
                this.m_counter = this.m_endPoint;
                this.m_active = 0;
            } else {
                // Wraps by the range width: start 0, end 100, speed 30 moves 90 to 120, then back
                // to 20.
                this.m_counter -= this.m_endPoint - this.m_startPoint;
            }
        } else if (this.m_counter < this.m_startPoint) {
            if (this.m_runOnce != 0) {
                this.m_counter = this.m_startPoint;
                this.m_active = 0;
            } else {
                this.m_counter += this.m_endPoint - this.m_startPoint;
            }
        }
        return 1;
    }
}
