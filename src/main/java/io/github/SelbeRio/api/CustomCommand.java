/*
 * Base for command executors that applies shared checks in a fixed order: permission, then
 * subcommand dispatch, then the console-sender rule, then the argument count. Only after all of
 * these does it call the subclass's run. Any Throwable from these steps is caught and reported to
 * both the sender and the console.
 */
package io.github.SelbeRio.api;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class CustomCommand implements CommandExecutor {

    public int minArgs;
    public int maxArgs;
    public boolean allowConsoleSenders;
    public String usage;
    public String perm;
    public Map<String, CommandExecutor> subCommands;

    public CustomCommand(final int minArgs, final int maxArgs, final boolean allowConsoleSenders,
                         final String usage, final String perm) {
        this.minArgs = minArgs;
        this.maxArgs = maxArgs;
        this.allowConsoleSenders = allowConsoleSenders;
        this.usage = usage;
        // Called from this constructor, so an override runs before the subclass's own fields are
        // initialized; a null result means no subcommands.
        subCommands = createSubCommands();
        if (subCommands == null) {
            subCommands = new HashMap<>();
        }
        this.perm = perm;
    }

    protected abstract Map<String, CommandExecutor> createSubCommands();

    @Override
    public final boolean onCommand(final CommandSender sender, final Command command,
                                   final String label, final String[] args) {
        // Every path returns true, so Bukkit never shows the usage text from plugin.yml; sendUsage
        // handles bad input instead.
        try {
            if (!sender.hasPermission(perm)) {
                APIPlugin.sendMessage(Language.noPermission(), sender);
                return true;
            }
            // Subcommand keys are matched against the lower-cased first argument, and the
            // subcommand gets the remaining arguments: args ["Give","a","b"] with key "give"
            // registered passes ["a","b"]. This runs before the console and count checks, so those
            // limits do not apply to subcommands.
            if (!subCommands.isEmpty() && args.length != 0
                && subCommands.containsKey(args[0].toLowerCase())) {
                String[] newArgs = new String[args.length - 1];
                if (args.length > 1) {
                    for (int i = 1; i < args.length; i++) {
                        newArgs[i - 1] = args[i];
                    }
                }
                subCommands.get(args[0].toLowerCase()).onCommand(sender, command,
                        label, newArgs);
                return true;
            }
            if (!allowConsoleSenders && !(sender instanceof Player)) {
                sendUsage(sender);
                return true;
            }
            if (args.length >= minArgs && args.length <= maxArgs) {
                run(sender, command, label, args);
                return true;
            }
            sendUsage(sender);
            return true;
        } catch (Throwable th) {
            APIPlugin.sendMessage(Language.hasError(), sender);
            APIPlugin.sendConsoleError(Language.getErrorMessage(th));
            return true;
        }
    }

    public void sendUsage(final CommandSender sender) {
        APIPlugin.sendMessage(Language.badUsage(usage), "Warn", sender);
    }

    public abstract void run(CommandSender sender, Command command, String label,
                             String[] args);
}
