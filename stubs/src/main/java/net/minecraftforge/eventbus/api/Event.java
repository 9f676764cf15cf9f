// Stand-in for Forge's event base class (Forge 1.21.1): with its result.
package net.minecraftforge.eventbus.api;

public class Event {

    public enum Result {
        DENY, DEFAULT, ALLOW
    }

    private Result result = Result.DEFAULT;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
