// Stand-in for Minecraft's KeyInput: the key code of a key press.
package net.minecraft;

public record class_11908(int comp_4795) {
}
