// Stand-in for NeoForge 21.1's ExistingFileHelper: the stand-in's providers check no existing files.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
