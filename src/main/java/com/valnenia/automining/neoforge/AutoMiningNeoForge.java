/*
 * NeoForge constructs this class for the mod id, and its constructor runs AutoMining.init.
 */
package com.valnenia.automining.neoforge;

import com.valnenia.automining.AutoMining;

import net.neoforged.fml.common.Mod;

@Mod(AutoMining.MOD_ID)
public class AutoMiningNeoForge {
    public AutoMiningNeoForge() {
        AutoMining.init();
    }
}
