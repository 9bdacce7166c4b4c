// Stand-in for Minecraft 1.21.1's LootPool: a constant number of rolls, each picking one entry by weight.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootPool {
    private final ConstantValue rolls;
    private final List<LootItem> entries;

    private LootPool(ConstantValue rolls, List<LootItem> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static Builder lootPool() {
        return new Builder();
    }

    void addRandomItems(Consumer<ItemStack> output, RandomSource random) {
        int total = entries.stream().mapToInt(LootItem::weight).sum();
        // The roll count is truncated, so 1.5 gives one roll; Minecraft rounds it and adds bonus
        // rolls scaled by luck.
        for (int roll = 0; roll < (int) rolls.value(); roll++) {
            int pick = random.nextInt(total);
            for (LootItem entry : entries) {
                pick -= entry.weight();
                if (pick < 0) {
                    output.accept(new ItemStack(entry.item()));
                    break;
                }
            }
        }
    }

    public static class Builder {
        private ConstantValue rolls = ConstantValue.exactly(1.0F);
        private final List<LootItem> entries = new ArrayList<>();

        public Builder setRolls(ConstantValue rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootItem entry) {
            entries.add(entry);
            return this;
        }

        public LootPool build() {
            return new LootPool(rolls, List.copyOf(entries));
        }
    }
}
