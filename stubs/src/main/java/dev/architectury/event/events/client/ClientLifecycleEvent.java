// Stand-in for Architectury API's ClientLifecycleEvent: client setup and level load.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

public interface ClientLifecycleEvent {
    Event<ClientState> CLIENT_SETUP = new Event<>();
    Event<ClientLevelState> CLIENT_LEVEL_LOAD = new Event<>();

    interface ClientState {
        void stateChanged(Minecraft client);
    }

    interface ClientLevelState {
        void act(ClientLevel level);
    }
}
