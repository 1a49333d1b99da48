package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity. */
public class class_1657 extends class_1309 {
	final class_1661 inventory = new class_1661();

	public class_1657(class_1937 world) { super(world); }

	/**
	 * The main hand is always slot 0, not the selected hotbar slot.
	 */
	@Override
	public class_1799 method_5998(class_1268 hand) { return inventory.slots[hand == class_1268.field_5808 ? 0 : 40]; }

	@Override
	public void method_5773() { super.method_5773(); }

	public void method_7353(class_2561 message, boolean overlay) {
		world.out.println((overlay ? "Action bar: " : "Chat: ") + message.method_10851());
	}
}
