/*
 * Starts the plugin. After the base class fills its shared static handles, it registers three
 * commands, the assembly-tool recipe and its listener, and a debug multiblock, then reads
 * items.yml into a map of named item stacks. getItemStack turns typed text into an ItemStack,
 * either from a material spec with an amount or from a name in that map. On shutdown it saves the
 * YAML modules and stops the skin test. items and itemConfig are static, so other classes can read
 * them once load has run.
 */
package io.github.SelbeRio.api;

import io.github.SelbeRio.api.command.apiCommand.APICommand;
import io.github.SelbeRio.api.command.nicknameCommand.NicknameCommand;
import io.github.SelbeRio.api.command.skinCommand.SkinCommand;
import io.github.SelbeRio.api.datastorage.YamlConfigurationModule;
import io.github.SelbeRio.api.multiblock.DebugMultiblock;
import io.github.SelbeRio.api.multiblock.MultiblockAssembleyTool;
import io.github.SelbeRio.api.multiblock.MultiblockList;
import io.github.SelbeRio.api.utils.SkinTest;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class APIPlugin extends CustomPlugin {

    /**
     * Display-named items keyed by their top-level key in items.yml; filled once by loadItems and
     * read by getItemStack.
     */
    public static final HashMap<String, ItemStack> items = new HashMap<>();
    public static YamlConfiguration itemConfig;

    @Override
    public void onEnable() {
        // Must run first, because it sets the static server and manager that load uses below.
        super.onEnable();
        load();
    }

    protected void load() {
        this.getCommand("api").setExecutor(new APICommand());
        this.getCommand("skin").setExecutor(new SkinCommand());
        this.getCommand("nickname").setExecutor(new NicknameCommand());
        instance = this;
        logger = this.getLogger();
        // Has to be loaded before loadItems, which walks every top-level key of it.
        itemConfig = loadItemConfig();
        server.addRecipe(MultiblockAssembleyTool.getRecipe());
        manager.registerEvents(new MultiblockAssembleyTool(), this);
        MultiblockList.registerMultiblock(DebugMultiblock.getInstance());
        loadItems();
        SkinTest.loadSkinTest();
    }

    @Override
    public void onDisable() {
        YamlConfigurationModule.saveAll();
        SkinTest.disableSkinTest();
    }

    public ItemStack getItemStack(String input) {
        // Two forms are accepted. In the spec form, "stone:3 16" gives Material STONE, damage 3
        // and amount 16, and "stone 16" uses damage 0. In the other form, a bare word such as
        // "wand" is looked up in items. Material names are upper-cased before lookup, so their
        // case does not matter.
        if (input.matches("\\w+(:\\d+)?\\s\\d+")) {
            String[] parts = input.split(" ");
            String[] itemParts = parts[0].split(":");
            Material mat = Material.getMaterial(itemParts[0].toUpperCase());
            if (mat == null) {
                return null;
            }
            short damage = itemParts.length > 1 ? Short.parseShort(itemParts[1]) : 0;
            int amount = Integer.parseInt(parts[1]);
            return new ItemStack(mat, amount, damage);
        } else if (input.matches("\\w+")) {
            // An unknown name gives null; a known one returns the stack stored in the map, not a
            // new one.
            return items.containsKey(input) ? items.get(input) : null;
        }
        // Text matching neither form yields null.
        logger.info(input);
        return null;
    }

    private void loadItems() {
        // Each top-level key is one item whose section holds name, type, optional data and
        // optional lore. An entry missing name or type, or naming no known Material, is reported
        // on the console and skipped, so one bad entry does not stop the rest.
        for (String name : itemConfig.getKeys(false)) {
            ConfigurationSection sec = itemConfig.getConfigurationSection(name);
            String itemName = sec.getString("name");
            String typeName = sec.getString("type");
            short damage = sec.contains("data") ? (byte) sec.getInt("data") : 0;
            List<String> lore = sec.getStringList("lore");

            if (itemName == null) {
                sendConsoleError(Language.getNoDisplayName(name));
                continue;
            }

            if (typeName == null) {
                sendConsoleError(Language.getNoType(name));
                continue;
            }

            Material mat = Material.getMaterial(typeName.toUpperCase());
            if (mat == null) {
                sendConsoleError(Language.getInvalidType(name));
                continue;
            }

            ItemStack stack = new ItemStack(mat, 1, damage);
            ItemMeta meta = stack.getItemMeta();
            // '&' codes in the name become color codes, so "&aWand" shows as green.
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', itemName));
            // Lore is set only when the list has lines; an absent lore key gives an empty list
            // here.
            if (lore != null && !lore.isEmpty()) {
                meta.setLore(lore);
            }
            stack.setItemMeta(meta);
            items.put(name, stack);
        }
    }

    private YamlConfiguration loadItemConfig() {
        // Creates the data folder, and an empty items.yml if it is missing. An empty file loads as
        // an empty configuration, so loadItems then registers nothing.
        if (!this.getDataFolder().exists()) {
            this.getDataFolder().mkdir();
        }

        String path = this.getDataFolder().getPath();

        if (!path.endsWith(File.separator)) {
            path += File.separator;
        }

        path += "items.yml";
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Runs the given command line as the server console sender.
     */
    public static void runCMD(String command) {
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
    }
}
