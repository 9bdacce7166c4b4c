// Stand-in for DataFixerUpper's DynamicOps: a marker, JSON is the only format.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
