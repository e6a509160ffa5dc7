// Stand-in for the game's InputWithModifiers: a mouse button (0 left, 1 right).
package net.minecraft.client.input;

public record InputWithModifiers(int button) {
    public boolean isLeft() {
        return button == 0;
    }

    public boolean isRight() {
        return button == 1;
    }
}
