// Stand-in for the host's IConditionBuilder: recipe load conditions (none are used).
package net.neoforged.neoforge.common.conditions;

public interface IConditionBuilder {}
