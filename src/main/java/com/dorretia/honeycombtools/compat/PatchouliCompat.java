package com.dorretia.honeycombtools.compat;

/**
 * 图鉴 (Patchouli) 联动的占位类, 不可实例化。
 */
public final class PatchouliCompat {
    /**
     * Private constructor, so this class can never be instantiated.
     */
    private PatchouliCompat() {
    }
}
