// Stand-in for Minecraft 1.21.1's StateDefinition: only the members this project calls.
package net.minecraft.world.level.block.state;

import java.util.List;

public final class StateDefinition<O, S> {
    private final List<S> states;

    public StateDefinition(List<S> states) {
        this.states = states;
    }

    public List<S> getPossibleStates() { return states; }
}
