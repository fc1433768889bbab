/*
 * Holds two shared static float arrays, m_dx and m_dy, with no initializer here.
 */
package com.telvaza.titanattacks.humble;

class c_TCompass {
    static float[] m_dx;
    static float[] m_dy;
}
