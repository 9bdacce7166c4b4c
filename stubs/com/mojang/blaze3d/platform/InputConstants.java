// Stand-in for Blaze3D's InputConstants: only the members this project calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM;

        public Key getOrCreate(int keyCode) { return new Key(this, keyCode); }
    }

    public record Key(Type type, int value) {}
}
