// Stand-in for VertexConsumerProvider (Minecraft 1.20.1, intermediary names): a batch drawn at once.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

public interface class_4597 {

    /**
     * The buffer argument is ignored; the batch only records draws.
     */
    static class_4598 method_22991(class_287 buffer) {
        return new class_4598();
    }

    class class_4598 implements class_4597 {

        final List<RenderSystem.Drawn> pending = new ArrayList<>();

        class_4598() {
        }

        public void method_22993() {
            RenderSystem.DRAWN.addAll(pending);
            pending.clear();
        }
    }
}
