/*
 * Empty hook: p_Call3 is non-final and does nothing unless overridden.
 */
package com.telvaza.titanattacks.humble;

class c_TCustomSaveData {
    public final c_TCustomSaveData m_TCustomSaveData_new() {
        return this;
    }

    public void p_Call3(c_TFileString t_stringDataFile) {
    }
}
