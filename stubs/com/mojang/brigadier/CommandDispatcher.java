// Stand-in for Brigadier's CommandDispatcher: walks the registered tree word by word and runs the node reached.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";

    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        // Each argument here takes exactly one space-separated word and the first parsing argument
        // child wins, without Brigadier's StringReader parsing or weighing of alternative
        // branches.
        for (String word : input.trim().split(" +")) {
            CommandNode<S> next = node.children.get(word);
            if (next != null && (next.type != null || !next.requirement.test(source))) next = null;
            for (CommandNode<S> child : node.children.values()) {
                if (next != null) break;
                if (child.type != null && child.requirement.test(source)) {
                    arguments.put(child.name, child.type.parse(word));
                    next = child;
                }
            }
            if (next == null) throw new CommandSyntaxException(UNKNOWN);
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException(UNKNOWN);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
