// Stand-in for Brigadier's CommandDispatcher: registers command trees and runs command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

/**
 * Splits input on single spaces and matches each word to a child: the exact literal name first,
 * else the first argument child that parses the whole word. Brigadier instead parses one reader
 * over the whole line, with requirements, redirects and multi-word arguments.
 */
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return root.getChild(node.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        String[] words = input.split(" ", -1);
        for (int i = 0; i < words.length; i++) {
            CommandNode<S> next = node.getChild(words[i]);
            CommandSyntaxException error = null;
            if (next == null || next.getType() != null) {
                next = null;
                for (CommandNode<S> child : node.getChildren()) {
                    if (next != null || child.getType() == null) {
                        continue;
                    }
                    try {
                        StringReader reader = new StringReader(words[i]);
                        Object value = child.getType().parse(reader);
                        if (!reader.canRead()) {
                            arguments.put(child.getName(), value);
                            next = child;
                        }
                    } catch (CommandSyntaxException e) {
                        error = error == null ? e : error;
                    }
                }
            }
            if (next == null) {
                throw error != null ? error
                        : new CommandSyntaxException(i == 0 ? "Unknown command" : "Incorrect argument for command");
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
