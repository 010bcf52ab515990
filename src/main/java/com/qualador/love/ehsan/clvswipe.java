package com.qualador.love.ehsan;

/** users keeps an instance of this class; no member of it is used. */
public class clvswipe {
}
