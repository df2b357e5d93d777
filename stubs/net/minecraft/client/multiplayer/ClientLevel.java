// Stand-in.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class ClientLevel {
    private final List<Player> players = new ArrayList<>();

    public List<Player> players() { return players; }

    public Player getPlayerByUUID(UUID uuid) {
        return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }
}
