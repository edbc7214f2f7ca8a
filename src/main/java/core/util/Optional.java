/*
 * Holds one value that may be null, with equality by value; EMPTY wraps null.
 */
package core.util;

public final class Optional<T>
{

    public static final Optional<?> EMPTY;
    public final T value;

    public Optional(T value)
    {
        this.value = value;
    }

    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(!(obj instanceof Optional))
            return false;
        Object otherValue = ((Optional)obj).value;
        // Any Optional is compared by its value whatever its type argument; two null values are
        // equal, which matches hashCode returning 0 for null.
        return value == otherValue || value != null && value.equals(otherValue);
    }

    public final int hashCode()
    {
        if(value != null)
            return value.hashCode();
        else
            return 0;
    }

    /**
     * Prints "Optional[x]" for a value and "Optional.empty" for null.
     */
    public final String toString()
    {
        if(value != null)
            return String.format("Optional[%s]", new Object[] {
                value
            });
        else
            return "Optional.empty";
    }

    static 
    {
        EMPTY = new Optional<>(null);
    }
}
