package net.minecraft;

/** Stand-in for Minecraft's ComponentType. */
public final class class_9331<T> {
}
