// Minecraft stand-in.
package net.minecraft.world.level;

public record Level(boolean isClientSide) implements LevelAccessor {
	public void playSound(Object player, Object pos, Object sound, Object source, float volume, float pitch) {
		// Prints instead of playing.
		System.out.println("sound " + sound + " at " + pos);
	}
}
