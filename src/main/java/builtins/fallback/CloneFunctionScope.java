/*
 * Scope that supplies one member function named clone for its class descriptor. computeFunctions
 * creates that function on the class and passes the shared nullable Any type at creation. It then
 * initialises the function with the class's this-receiver, three empty lists, the built-ins Any
 * type, open modality and protected visibility, and returns it as the only element of a list.
 */
package builtins.fallback;

import descriptors.DeclarationKind;
import descriptors.Modality;
import descriptors.SharedTypeConstants;
import descriptors.TypeDescriptor;
import descriptors.Visibility;

import descriptorimpl.ClassDescriptorBase;
import descriptorimpl.SimpleFunctionDescriptorImpl;

import descriptorutils.DescriptorUtils;

import app.util.TypefaceCompatBase;

import names.MemberName;

import scopes.FunctionDescriptorBase;

import storage.Name;

import java.util.List;

import kotlin.collections.EmptyList;

public final class CloneFunctionScope extends FunctionDescriptorBase {
    public static final MemberName CLONE_NAME = MemberName.identifier("clone");

    @Override
    public final List computeFunctions() {
        TypeDescriptor nullableAnyType = SharedTypeConstants.NULLABLE_ANY_TYPE;
        ClassDescriptorBase classDescriptor = this.classDescriptor;
        SimpleFunctionDescriptorImpl cloneFunction = SimpleFunctionDescriptorImpl.create(classDescriptor, CLONE_NAME, DeclarationKind.DECLARATION, nullableAnyType);
        cloneFunction.initialize(null, classDescriptor.getThisReceiver(), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, DescriptorUtils.getBuiltIns(classDescriptor).getAnyType(), Modality.OPEN, Visibility.PROTECTED);
        List listOf = TypefaceCompatBase.singletonListOf(cloneFunction);
        return listOf;
    }

    /**
     * Both arguments go straight to the base class; computeFunctions later reads
     * this.classDescriptor.
     */
    public CloneFunctionScope(Name storageManager, ClassDescriptorBase classDescriptor) {
        super(storageManager, classDescriptor);
    }
}
