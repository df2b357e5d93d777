// Stand-in.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

public record FriendlyByteBuf(ByteBuf source) {
    public void writeBoolean(boolean value) { source.writeBoolean(value); }
    public boolean readBoolean() { return source.readBoolean(); }
    /**
     * One byte per enum here; Minecraft writes a VarInt ordinal.
     */
    public void writeEnum(Enum<?> value) { source.writeByte(value.ordinal()); }
    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[source.readByte()]; }
    public void writeUUID(UUID uuid) { source.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()); }
    public UUID readUUID() { return new UUID(source.readLong(), source.readLong()); }
}
