/*
 * Shared base for plugins. onEnable stores the server, plugin manager, scheduler, logger, class
 * loader and instance in static fields, so static helpers can reach them without a plugin
 * reference. The helpers build colored, name-prefixed messages and send them to a command sender
 * or to the console log. onEnable must run before any helper, since formatMessage reads instance
 * and the console helpers read logger.
 */
package io.github.SelbeRio.api;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public abstract class CustomPlugin extends JavaPlugin {

    public static Server server;
    public static PluginManager manager;
    public static CustomPlugin instance;
    public static Logger logger;
    public static BukkitScheduler scheduler;
    public static ClassLoader classLoader;

    @Override
    public void onEnable() {
        server = this.getServer();
        manager = server.getPluginManager();
        instance = this;
        logger = this.getLogger();
        scheduler = server.getScheduler();
        classLoader = this.getClassLoader();
    }

    /**
     * Fixed at 0, so debug prints only messages with level 0 or lower.
     */
    public static int getDebugLevel() {
        return 0;
    }

    public static void debug(int level, String message) {
        if (level <= getDebugLevel()) {
            sendConsoleMessage(message);
        }
    }

    /**
     * The prefix is the plugin name in brackets. The mode, matched without regard to case, sets
     * the color and the value that %1 in the message turns into. For mode "warn" and message "&eHi
     * %1you", "Hi" is yellow and "you" is dark red. An unknown mode adds no color after the
     * prefix, and its %1 becomes green.
     */
    public static String formatMessage(String message, String mode) {
        String newMessage = ChatColor.AQUA + "[" + ChatColor.DARK_AQUA
                + instance.getName() + ChatColor.AQUA + "] ";
        ChatColor defaultColor = null;
        switch (mode.toLowerCase()) {
            case "severe":
                defaultColor = ChatColor.RED;
                newMessage += defaultColor;
                break;
            case "info":
                defaultColor = ChatColor.GREEN;
                newMessage += defaultColor;
                break;
            case "warn":
            case "alert":
                defaultColor = ChatColor.DARK_RED;
                newMessage += defaultColor;
                break;
            case "debug":
                defaultColor = ChatColor.RED;
                newMessage += defaultColor + "Debug: ";
                // falls through: the rest of a debug message uses the default color
            default:
                defaultColor = ChatColor.GREEN;
                break;
        }
        newMessage += ChatColor.translateAlternateColorCodes('&', message);
        newMessage = newMessage.replace("%1", "" + defaultColor);
        return newMessage;
    }

    public static void sendUnformattedMessage(String message, CommandSender sender) {
        sender.sendMessage(message);
    }

    public static void sendMessage(String message, String mode, CommandSender sender) {
        sender.sendMessage(formatMessage(message, mode));
    }

    public static void sendMessage(String message, CommandSender sender) {
        sendMessage(message, "Info", sender);
    }

    public static void sendConsoleMessage(String message, String mode) {
        logger.info(formatMessage(message, mode));
    }

    public static void sendConsoleMessage(String message) {
        sendConsoleMessage(message, "Info");
    }

    public static void sendConsoleError(String message) {
        sendConsoleMessage(message, "Severe");
    }

    public static void sendUnformattedConsoleMessage(String message) {
        logger.info(message);
    }

    /**
     * Appends th.toString() after a severe-colored prefix and logs the result unformatted, so
     * codes in the error text are not translated.
     */
    public static void sendConsoleError(Throwable th) {
        String message = formatMessage("An error was thrown! The error has the following stacktrace: ", "Severe");
        message += th.toString();
        sendUnformattedConsoleMessage(message);
    }
}
