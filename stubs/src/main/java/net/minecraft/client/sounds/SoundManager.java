// Stand-in for the game's SoundManager: nothing is played.
package net.minecraft.client.sounds;

public class SoundManager {
}
