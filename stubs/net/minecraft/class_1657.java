// Stand-in for Minecraft's PlayerEntity: what the player holds and the game mode.
package net.minecraft;

public class class_1657 {
	private final class_1799 mainHand;
	private final class_1799 offHand;
	private final boolean creative;
	private final boolean spectator;

	/**
	 * Hands and game mode are fixed when the player is made here, while Minecraft's player reads
	 * them from its inventory and game mode as they change.
	 */
	public class_1657(class_1799 mainHand, class_1799 offHand, boolean creative, boolean spectator) {
		this.mainHand = mainHand;
		this.offHand = offHand;
		this.creative = creative;
		this.spectator = spectator;
	}

	public class_1799 method_6047() {
		return mainHand;
	}

	public class_1799 method_6079() {
		return offHand;
	}

	public boolean method_68878() {
		return creative;
	}

	public boolean method_7325() {
		return spectator;
	}
}
