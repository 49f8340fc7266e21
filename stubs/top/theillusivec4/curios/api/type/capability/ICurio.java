// Stand-in for Curios' ICurio: an item's curio behaviour.
package top.theillusivec4.curios.api.type.capability;

public interface ICurio {
}
