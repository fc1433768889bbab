/*
 * Empty hook: p_Call2 is non-final and does nothing unless overridden.
 */
package com.telvaza.titanattacks.humble;

class c_TCustomLoadData {
    public final c_TCustomLoadData m_TCustomLoadData_new() {
        return this;
    }

    public void p_Call2(c_TFileString t_stringDataFile, String t_data) {
    }
}
