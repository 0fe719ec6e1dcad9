/*
 * Holds one solver variable: its id, value, pivot row index, and a growable list of the rows
 * (BankTransferPayout) that currently use it. Rows join through addClientRow and leave through
 * removeClientRow. fixValue and updateClientRows push a change into every registered row through
 * the shared ShippingOptionEvent system and then empty the list. reset returns a variable to its
 * defaults so it can be reused.
 */
package app.constraints;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean inGoal;
    public BankTransferPayout[] clientRows;
    /**
     * Number of live entries at the front of clientRows; slots at or past it are never read.
     */
    public int clientCount = 0;
    public int usageCount = 0;
    public final float[] scratchRow = new float[9];
    public final float[] rowCoefficients = new float[9];
    public boolean valueFixed = false;
    public int pivotIndex = -1;
    public int id = -1;
    public float value;
    public int strength = 0;
    public int type;

    public SolverVariable(int type) {
        // Starts with room for 16 rows, and addClientRow doubles the array when it is full.
        this.clientRows = new BankTransferPayout[16];
        this.type = type;
    }

    public final void reset() {
        this.type = 5;
        this.strength = 0;
        this.id = -1;
        this.pivotIndex = -1;
        this.value = 0.0f;
        this.valueFixed = false;
        // Nulls out only the live slots so old rows are no longer referenced, while the grown
        // capacity is kept.
        int count = this.clientCount;
        for (int i = 0; i < count; i++) {
            this.clientRows[i] = null;
        }
        this.clientCount = 0;
        this.usageCount = 0;
        this.inGoal = false;
        Arrays.fill(this.scratchRow, 0.0f);
    }

    public final void addClientRow(BankTransferPayout clientRow) {
        // An identity check keeps each row at most once, so adding a row that is already present
        // does nothing.
        for (int i = 0; i < this.clientCount; i++) {
            if (this.clientRows[i] == clientRow) {
                return;
            }
        }
        int count = this.clientCount;
        BankTransferPayout[] rows = this.clientRows;
        // Doubling example: adding the 17th row grows the array from 16 slots to 32 and copies the
        // existing entries.
        if (count >= rows.length) {
            this.clientRows = Arrays.copyOf(rows, rows.length * 2);
        }
        BankTransferPayout[] currentRows = this.clientRows;
        int index = this.clientCount;
        currentRows[index] = clientRow;
        this.clientCount = index + 1;
    }

    public final void removeClientRow(BankTransferPayout clientRow) {
        // Only the first identical entry is removed; a row that is not present leaves the list
        // unchanged.
        int count = this.clientCount;
        for (int i = 0; i < count; i++) {
            if (this.clientRows[i] == clientRow) {
                // shift the remaining rows one place to the left
                for (int j = i; j < count - 1; j++) {
                    BankTransferPayout[] rows = this.clientRows;
                    rows[j] = rows[j + 1];
                }
                this.clientCount--;
                return;
            }
        }
    }

    /**
     * Orders by id through subtraction, so sorted collections list variables in id order.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        return this.id - ((SolverVariable) other).id;
    }

    public final void fixValue(ShippingOptionEvent system, float value) {
        this.value = value;
        this.valueFixed = true;
        // The count is read once before the loop, so the rows registered at entry are visited, and
        // afterwards the list is emptied.
        int count = this.clientCount;
        this.pivotIndex = -1;
        for (int i = 0; i < count; i++) {
            this.clientRows[i].substituteVariable(system, this, false);
        }
        this.clientCount = 0;
    }

    /**
     * Calls substituteRow with receivingRow and false on each registered row, then forgets all of
     * them.
     */
    public final void updateClientRows(ShippingOptionEvent system, BankTransferPayout receivingRow) {
        int count = this.clientCount;
        for (int i = 0; i < count; i++) {
            this.clientRows[i].substituteRow(system, receivingRow, false);
        }
        this.clientCount = 0;
    }

    @Override
    public final String toString() {
        return "" + this.id;
    }
}
