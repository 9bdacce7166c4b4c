// Stand-in for NeoForge 21.1's KeyConflictContext: only the members this project calls.
package net.neoforged.neoforge.client.settings;

public enum KeyConflictContext {
    IN_GAME
}
