// Stand-in for Brigadier's Command, not the real library: what a command does; 1 is success.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

@FunctionalInterface
public interface Command<S> {
    int run(CommandContext<S> context);
}
