// Stand-in for Minecraft's NarrationMessageBuilder: only passed along.
package net.minecraft;

public interface class_6382 {
}
