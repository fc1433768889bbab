package com.telvaza.titanattacks.humble;

/**
 * Reflection descriptor of a const; no class here declares one, so it is only an element type.
 */
class c_ConstInfo{
}
