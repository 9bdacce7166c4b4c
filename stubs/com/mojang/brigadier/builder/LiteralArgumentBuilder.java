// Stand-in for Brigadier's LiteralArgumentBuilder: a literal word with its sub-commands and the command it runs.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.HashMap;
import java.util.Map;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private Command<S> command;
    /** Stand-in: the sub-commands by their word. */
    public final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public String getLiteral() { return literal; }
    public Command<S> getCommand() { return command; }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> argument) {
        children.put(argument.literal, argument);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }
}
