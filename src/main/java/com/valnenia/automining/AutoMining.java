/*
 * Holds the mod's global state and sets it up at startup. init loads the JSON config into the
 * static options field, prepares the shared text components, and registers a client-setup hook
 * that starts the client processes. The config file sits in the platform config folder. loadConfig
 * and saveConfig read and write it with identical Gson settings, so a saved file loads back into
 * the same Config shape. The settings screen edits options in place and calls saveConfig to
 * persist it.
 */
package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.Config;
import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;
import com.valnenia.automining.util.StandardComponents;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.platform.Platform;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class AutoMining {
    public static final String MOD_ID = "automining";
    /**
     * Shared by every reader of the settings; null until loadConfig runs, and replaced as a whole
     * object on each successful load.
     */
    public static Config options;
    /**
     * Empty until initKeyMap fills it; maps each movement key to a yaw offset in degrees.
     */
    public static HashMap<KeyInput, Double> moveMap = new HashMap<>();

    public static void init() {
        System.out.println("Automining Main Init");
        // Runs before anything else here so options is already set when the settings screen reads
        // it.
        loadConfig();
        StandardComponents.init();
        ClientLifecycleEvent.CLIENT_SETUP.register(client -> {
            new ClientProcesses().onInitializeClient(client);
        });
    }

    /**
     * Offsets follow the key's direction relative to facing: forward adds 0, backward turns half
     * around at 180, and left and right are 90 and -90.
     */
    public static void initKeyMap() {
        moveMap.put(KeyInput.forward, 0.0);
        moveMap.put(KeyInput.backward, 180.0);
        moveMap.put(KeyInput.left, 90.0);
        moveMap.put(KeyInput.right, -90.0);
    }

    public static void loadConfig() {
        File file = new File(Platform.getConfigFolder() + "/automining.json");
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        // Lets Gson write maps with non-string keys as arrays of key/value pairs, so any such map
        // in Config round-trips through the file.
        builder.enableComplexMapKeySerialization();
        Gson g = builder.create();
        // At most two passes. If the first pass ends with options still null, the file is deleted,
        // and the second pass takes the missing-file branch and writes a fresh default Config.
        for (int i = 0; i < 2; i++) {
            // A missing file is created and filled with defaults; this sets options, so the loop
            // returns after this pass.
            if (!file.exists()) {
                options = new Config();
                try {
                    file.createNewFile();
                    FileWriter writer = new FileWriter(file, StandardCharsets.UTF_8);
                    BufferedWriter buffer = new BufferedWriter(writer);
                    try {
                        String stringToWrite = g.toJson(options);
                        buffer.write(stringToWrite);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    buffer.close();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                BufferedReader buffer = null;
                FileReader reader = null;
                try {
                    reader = new FileReader(file, StandardCharsets.UTF_8);
                    buffer = new BufferedReader(reader);
                    int counter = 0;
                    // wait for the reader to become ready, giving up after 5000 checks
                    while (!buffer.ready()) {
                        System.out.print(".");
                        counter++;
                        if (counter > 5000) {
                            buffer.close();
                            reader.close();
                            // This is a plain Exception rather than an IOException, so the catch
                            // below does not supply defaults. With options still null, the file is
                            // deleted and rebuilt on the next pass.
                            throw new Exception("Loading file takes to long, cancle process");
                        }
                    }
                    String fileContent = "";
                    String nextLine = buffer.readLine();
                    while (nextLine != null) {
                        fileContent = fileContent.concat(nextLine).concat("\n");
                        nextLine = buffer.readLine();
                    }
                    try {
                        // Parse errors are only printed and leave options as it was. Gson yields
                        // null for blank content, which also leads to the delete-and-recreate
                        // path.
                        options = g.fromJson(fileContent, Config.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    buffer.close();
                    reader.close();
                } catch (Exception e) {
                    // A file that could not be read is kept: defaults are used for this session.
                    e.printStackTrace();
                    // Defaults are filled in only for an IOException, and only when nothing was
                    // loaded before; other failures leave options untouched.
                    if (e instanceof IOException && options == null) options = new Config();
                    try {
                        buffer.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            // Null here means this pass produced neither a readable Config nor defaults.
            if (options == null) {
                file.delete();
            } else {
                return;
            }
        }
    }

    /**
     * Overwrites the config file with the current options, using the same Gson settings as
     * loadConfig. createNewFile makes the file if it is missing. Write errors are printed and the
     * method still returns normally.
     */
    public static void saveConfig() {
        File file = new File(Platform.getConfigFolder() + "/automining.json");
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        builder.enableComplexMapKeySerialization();
        Gson g = builder.create();
        try {
            file.createNewFile();
            FileWriter writer = new FileWriter(file, StandardCharsets.UTF_8);
            BufferedWriter buffer = new BufferedWriter(writer);
            try {
                String stringToWrite = g.toJson(options);
                buffer.write(stringToWrite);
            } catch (Exception e) {
                e.printStackTrace();
            }
            buffer.close();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
